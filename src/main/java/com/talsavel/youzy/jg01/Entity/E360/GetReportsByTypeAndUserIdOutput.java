/*
 * Holds one record of report data whose fields follow the keys listed in the comment above the
 * class: report id, score, picture and H5 links, level aliases, creation time, a check-all flag
 * and a price. Field names keep the capitalised spelling of those keys. There is no constructor,
 * so a new instance starts with 0, 0.0, false and null values until its setters fill them.
 */
package com.talsavel.youzy.jg01.Entity.E360;

/***
 *    "ReportId": "",
 *     "Score": 56,
 *     "PictureUrl": "",
 *     "TypeLevelAlias": "",
 *     "ScoreLevelAlias": "",
 *     "CreationTime": "",
 *     "IsCheckAllReport": true,
 *     "H5BaseUrl": "",
 *     "H5AllUrl": "",
 *     "Price":10
 */

public class GetReportsByTypeAndUserIdOutput {
    private int ReportId;
    private int Score;
    private String PictureUrl;
    private String TypeLevelAlias;
    private String ScoreLevelAlias;
    /**
     * Creation time is kept as raw text; nothing in this class turns it into a date.
     */
    private String CreationTime;
    private boolean IsCheckAllReport;
    private String H5BaseUrl;
    private String H5AllUrl;
    /**
     * Price is a double, so an amount such as 10 is held as 10.0, and fractional amounts are
     * subject to binary floating-point rounding.
     */
    private double Price;


    public int getReportId() {
        return ReportId;
    }

    public void setReportId(int reportId) {
        ReportId = reportId;
    }

    public int getScore() {
        return Score;
    }

    public void setScore(int score) {
        Score = score;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public String getTypeLevelAlias() {
        return TypeLevelAlias;
    }

    public void setTypeLevelAlias(String typeLevelAlias) {
        TypeLevelAlias = typeLevelAlias;
    }

    public String getScoreLevelAlias() {
        return ScoreLevelAlias;
    }

    public void setScoreLevelAlias(String scoreLevelAlias) {
        ScoreLevelAlias = scoreLevelAlias;
    }

    public String getCreationTime() {
        return CreationTime;
    }

    public void setCreationTime(String creationTime) {
        CreationTime = creationTime;
    }

    /**
     * The getter name is the "is" prefix followed by the whole field name IsCheckAllReport, and it
     * pairs with setIsCheckAllReport.
     */
    public boolean isIsCheckAllReport() {
        return IsCheckAllReport;
    }

    public void setIsCheckAllReport(boolean isCheckAllReport) {
        IsCheckAllReport = isCheckAllReport;
    }

    public String getH5BaseUrl() {
        return H5BaseUrl;
    }

    public void setH5BaseUrl(String h5BaseUrl) {
        H5BaseUrl = h5BaseUrl;
    }

    public String getH5AllUrl() {
        return H5AllUrl;
    }

    public void setH5AllUrl(String h5AllUrl) {
        H5AllUrl = h5AllUrl;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }
}
