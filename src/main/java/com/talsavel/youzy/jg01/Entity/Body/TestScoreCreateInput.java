/*
 * Request body for creating or editing an exam score, with eighteen fields set by one constructor.
 * Total, Rank and the Chinese, Mathematics and English scores are ints, so they always carry a
 * number, 0 if the caller passes 0. The other seven subjects are Strings and may be null.
 */
package com.talsavel.youzy.jg01.Entity.Body;

/**
 * 新建或修改考试成绩
 */
public class TestScoreCreateInput {
    private int Id;
    private int SoldierId;
    private int StudentId;
    private String Grade;
    private String Type;
    private int Total;
    private int Rank;
    private String RankType;
    private int Chinese;
    private int Mathematics;
    private int English;
    private String Physics;
    private String Chemistry;
    private String Biology;
    private String Geography;
    private String History;
    private String Politics;
    private String It;

    /**
     * This constructor takes eighteen positional arguments with runs of same-typed ints and
     * Strings. A swap between neighbours still compiles, so the order must match the fields
     * exactly.
     */
    public TestScoreCreateInput(int id, int soldierId, int studentId, String grade, String type, int total, int rank, String rankType, int chinese, int mathematics, int english, String physics, String chemistry, String biology, String geography, String history, String politics, String it) {
        this.Id = id;
        this.SoldierId = soldierId;
        this.StudentId = studentId;
        this.Grade = grade;
        this.Type = type;
        this.Total = total;
        this.Rank = rank;
        this.RankType = rankType;
        this.Chinese = chinese;
        this.Mathematics = mathematics;
        this.English = english;
        this.Physics = physics;
        this.Chemistry = chemistry;
        this.Biology = biology;
        this.Geography = geography;
        this.History = history;
        this.Politics = politics;
        this.It = it;
    }
}
