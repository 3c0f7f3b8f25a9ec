/*
 * Records where a screen was opened from: a source page, an int source type and an event code,
 * plus the current page. It passes that record through Parcels. Fields can be filled by the
 * constructors, by the three-field setSourceData or by single setters. The Parcel constructor and
 * writeToParcel share one field order: string, int, string, string.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceData implements Parcelable {
    private String sourcePage;
    private int sourceType;
    private String sourceEventCode;
    private String currentPage;

    public SourceData() {
    }

    /**
     * Leaves currentPage null; the four-argument form or setCurrentPage fills it.
     */
    public SourceData(String sourcePage, int sourceType, String sourceEventCode) {
        this.sourcePage = sourcePage;
        this.sourceType = sourceType;
        this.sourceEventCode = sourceEventCode;
    }

    public SourceData(String sourcePage, int sourceType, String sourceEventCode, String currentPage) {
        this.sourcePage = sourcePage;
        this.sourceType = sourceType;
        this.sourceEventCode = sourceEventCode;
        this.currentPage = currentPage;
    }

    /**
     * Reads in the same order writeToParcel writes. For example, new SourceData("a", 2, "b") comes
     * back with sourcePage "a", sourceType 2, sourceEventCode "b" and currentPage still null.
     */
    protected SourceData(Parcel in) {
        sourcePage = in.readString();
        sourceType = in.readInt();
        sourceEventCode = in.readString();
        currentPage = in.readString();
    }

    public static final Creator<SourceData> CREATOR = new Creator<SourceData>() {
        @Override
        public SourceData createFromParcel(Parcel in) {
            return new SourceData(in);
        }

        @Override
        public SourceData[] newArray(int size) {
            return new SourceData[size];
        }
    };

    /**
     * Keep this order in step with the Parcel constructor; sourceType is the only int and sits
     * second.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourcePage);
        dest.writeInt(sourceType);
        dest.writeString(sourceEventCode);
        dest.writeString(currentPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the three source fields at once, as the constructor of the same shape does; currentPage
     * is kept.
     */
    public void setSourceData(String sourcePage, int sourceType, String sourceEventCode) {
        this.sourcePage = sourcePage;
        this.sourceType = sourceType;
        this.sourceEventCode = sourceEventCode;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceEventCode() {
        return sourceEventCode;
    }

    public void setSourceEventCode(String sourceEventCode) {
        this.sourceEventCode = sourceEventCode;
    }
}
