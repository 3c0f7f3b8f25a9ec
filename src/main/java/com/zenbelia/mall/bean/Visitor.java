/*
 * Summary of store visitors: a have-visitor flag, total visit and complete counts, a per-day list
 * of VisitorNearlyDays and a list of VisitorDetailList records. Values are stored as given, and
 * nothing here keeps the flag, the counts and the lists consistent with each other.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

public class Visitor {

    private boolean isHaveVisitor;
    private int visitCount;
    private int completeCount;

    /**
     * Either list is null until its setter is called, and the setter keeps the caller's reference
     * rather than a copy.
     */
    private ArrayList<VisitorNearlyDays> nearlyDays;
    private ArrayList<VisitorDetailList> detailList;

    public int getCompleteCount() {
        return completeCount;
    }

    public void setCompleteCount(int completeCount) {
        this.completeCount = completeCount;
    }

    public boolean isIsHaveVisitor() {
        return isHaveVisitor;
    }

    public void setIsHaveVisitor(boolean isHaveVisitor) {
        this.isHaveVisitor = isHaveVisitor;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public ArrayList<VisitorDetailList> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<VisitorDetailList> detailList) {
        this.detailList = detailList;
    }

    public ArrayList<VisitorNearlyDays> getNearlyDays() {
        return nearlyDays;
    }

    public void setNearlyDays(ArrayList<VisitorNearlyDays> nearlyDays) {
        this.nearlyDays = nearlyDays;
    }
}
