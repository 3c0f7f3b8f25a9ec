/*
 * One day's entry for Visitor.nearlyDays: a time label with that day's visit and complete counts.
 * All three are strings stored as given, so they need parsing before any arithmetic.
 */
package com.zenbelia.mall.bean;

public class VisitorNearlyDays {

    private String dayCompleteCount;
    private String dayVisitCount;
    private String time;

    public String getDayCompleteCount() {
        return dayCompleteCount;
    }

    public void setDayCompleteCount(String dayCompleteCount) {
        this.dayCompleteCount = dayCompleteCount;
    }

    public String getDayVisitCount() {
        return dayVisitCount;
    }

    public void setDayVisitCount(String dayVisitCount) {
        this.dayVisitCount = dayVisitCount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
