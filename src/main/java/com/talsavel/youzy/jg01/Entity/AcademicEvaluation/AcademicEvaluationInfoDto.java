/*
 * Carries one evaluation's descriptive fields and its ordered questions across Android's Parcel
 * mechanism, with each question holding its own list of answer items. There are three nested
 * levels: the outer object writes its scalars and then its question list, each question writes its
 * scalars and then its item list, and each item writes only ints and strings. Every writeToParcel
 * has a matching Parcel constructor that must read the same types in the same order. Each level
 * exposes a static CREATOR that Parcel uses to rebuild it, and booleans travel as single bytes.
 */
package com.talsavel.youzy.jg01.Entity.AcademicEvaluation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable bean whose setters and getters store and return references directly, so lists passed in
 * or handed out are shared with the caller, not copied.
 */
public class AcademicEvaluationInfoDto implements Parcelable {

    private String Name;
    private String Key;
    private String Subject;
    private int QuestionCount;
    private int PictureId;
    private String PictureUrl;
    private String Period;
    private boolean IsTimeLimit;
    private int TimeLimitMinutes;
    private String Description;
    private boolean IsSF;
    private String Introduction;
    private String PictureThumbUrl;
    /**
     * Null until setQuestions is called on an object built with the no-argument constructor, but
     * always a non-null list on an object rebuilt from a parcel.
     */
    private List<QuestionsBean> Questions;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
    }

    public int getQuestionCount() {
        return QuestionCount;
    }

    public void setQuestionCount(int QuestionCount) {
        this.QuestionCount = QuestionCount;
    }

    public int getPictureId() {
        return PictureId;
    }

    public void setPictureId(int PictureId) {
        this.PictureId = PictureId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String Period) {
        this.Period = Period;
    }

    public boolean isIsTimeLimit() {
        return IsTimeLimit;
    }

    public void setIsTimeLimit(boolean IsTimeLimit) {
        this.IsTimeLimit = IsTimeLimit;
    }

    public int getTimeLimitMinutes() {
        return TimeLimitMinutes;
    }

    public void setTimeLimitMinutes(int TimeLimitMinutes) {
        this.TimeLimitMinutes = TimeLimitMinutes;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public boolean isIsSF() {
        return IsSF;
    }

    public void setIsSF(boolean IsSF) {
        this.IsSF = IsSF;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getPictureThumbUrl() {
        return PictureThumbUrl;
    }

    public void setPictureThumbUrl(String PictureThumbUrl) {
        this.PictureThumbUrl = PictureThumbUrl;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> Questions) {
        this.Questions = Questions;
    }

    /**
     * One question with its scalar details and its list of answer items; it is parceled as part of
     * the outer list and also has its own CREATOR, so it can be read on its own.
     */
    public static class QuestionsBean implements Parcelable {

        private int QuestionId;
        private int CategoryId;
        private String CategoryName;
        private String Title;
        private int QTypeId;
        private int PictureId;
        private String PictureUrl;
        private String StandardAnswer;
        private int Sort;
        /**
         * Parceled as a typed list, so each element must be a QuestionItemsBean, and no class name
         * is stored per element.
         */
        private List<QuestionItemsBean> QuestionItems;

        public int getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(int questionId) {
            QuestionId = questionId;
        }

        public static Creator<QuestionsBean> getCREATOR() {
            return CREATOR;
        }

        public int getCategoryId() {
            return CategoryId;
        }

        public void setCategoryId(int CategoryId) {
            this.CategoryId = CategoryId;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getQTypeId() {
            return QTypeId;
        }

        public void setQTypeId(int QTypeId) {
            this.QTypeId = QTypeId;
        }

        public int getPictureId() {
            return PictureId;
        }

        public void setPictureId(int PictureId) {
            this.PictureId = PictureId;
        }

        public String getPictureUrl() {
            return PictureUrl;
        }

        public void setPictureUrl(String PictureUrl) {
            this.PictureUrl = PictureUrl;
        }

        public String getStandardAnswer() {
            return StandardAnswer;
        }

        public void setStandardAnswer(String StandardAnswer) {
            this.StandardAnswer = StandardAnswer;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public List<QuestionItemsBean> getQuestionItems() {
            return QuestionItems;
        }

        public void setQuestionItems(List<QuestionItemsBean> QuestionItems) {
            this.QuestionItems = QuestionItems;
        }



        /**
         * Returns 0 because no field is a file descriptor, the only content flag this method
         * reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in a fixed order that the Parcel constructor below mirrors exactly.
         * Because adjacent writes share types, swapping two writeInt calls would not fail but
         * would silently exchange values: QuestionId 7 and CategoryId 3 would come back as 3 and
         * 7.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.QuestionId);
            dest.writeInt(this.CategoryId);
            dest.writeString(this.CategoryName);
            dest.writeString(this.Title);
            dest.writeInt(this.QTypeId);
            dest.writeInt(this.PictureId);
            dest.writeString(this.PictureUrl);
            dest.writeString(this.StandardAnswer);
            dest.writeInt(this.Sort);
            // writeTypedList calls each item's own writeToParcel without recording its class,
            // which is why the reader must name QuestionItemsBean.CREATOR explicitly.
            dest.writeTypedList(this.QuestionItems);
        }

        /**
         * Empty constructor for building instances in code; every int starts at 0 and every
         * reference at null.
         */
        public QuestionsBean() {
        }

        /**
         * Reads each value in exactly the order writeToParcel wrote it, so any new field must be
         * added at the same position in both methods.
         */
        protected QuestionsBean(Parcel in) {
            this.QuestionId = in.readInt();
            this.CategoryId = in.readInt();
            this.CategoryName = in.readString();
            this.Title = in.readString();
            this.QTypeId = in.readInt();
            this.PictureId = in.readInt();
            this.PictureUrl = in.readString();
            this.StandardAnswer = in.readString();
            this.Sort = in.readInt();
            // Pairs with writeTypedList above and uses the item class's CREATOR to rebuild each
            // element.
            this.QuestionItems = in.createTypedArrayList(QuestionItemsBean.CREATOR);
        }

        /**
         * Parcel finds this field by the name CREATOR, so it must stay public and static under
         * exactly that name; newArray lets typed arrays of this class be created.
         */
        public static final Parcelable.Creator<QuestionsBean> CREATOR = new Parcelable.Creator<QuestionsBean>() {
            @Override
            public QuestionsBean createFromParcel(Parcel source) {
                return new QuestionsBean(source);
            }

            @Override
            public QuestionsBean[] newArray(int size) {
                return new QuestionsBean[size];
            }
        };

        /**
         * One answer item of a question, built only of ints and strings, so its parcel format is a
         * flat sequence with no nested lists.
         */
        public static class QuestionItemsBean implements Parcelable {

            private int QuestionId;
            private int Sort;
            private String Title;
            private String PicUrl;
            private String Content;
            private int Score;
            private String CreationTime;
            private int Id;

            public int getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(int QuestionId) {
                this.QuestionId = QuestionId;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getPicUrl() {
                return PicUrl;
            }

            public void setPicUrl(String PicUrl) {
                this.PicUrl = PicUrl;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getCreationTime() {
                return CreationTime;
            }

            public void setCreationTime(String CreationTime) {
                this.CreationTime = CreationTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes eight values in a fixed order that the constructor below reads back one for
             * one; a field added only here would shift every later read.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.QuestionId);
                dest.writeInt(this.Sort);
                dest.writeString(this.Title);
                dest.writeString(this.PicUrl);
                dest.writeString(this.Content);
                dest.writeInt(this.Score);
                dest.writeString(this.CreationTime);
                dest.writeInt(this.Id);
            }

            public QuestionItemsBean() {
            }

            protected QuestionItemsBean(Parcel in) {
                this.QuestionId = in.readInt();
                this.Sort = in.readInt();
                this.Title = in.readString();
                this.PicUrl = in.readString();
                this.Content = in.readString();
                this.Score = in.readInt();
                this.CreationTime = in.readString();
                this.Id = in.readInt();
            }

            /**
             * QuestionsBean refers to this field when it reads its item list, so renaming or
             * removing it breaks parceling of questions.
             */
            public static final Parcelable.Creator<QuestionItemsBean> CREATOR = new Parcelable.Creator<QuestionItemsBean>() {
                @Override
                public QuestionItemsBean createFromParcel(Parcel source) {
                    return new QuestionItemsBean(source);
                }

                @Override
                public QuestionItemsBean[] newArray(int size) {
                    return new QuestionItemsBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the outer scalars first and the question list last, matching the read order in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.Key);
        dest.writeString(this.Subject);
        dest.writeInt(this.QuestionCount);
        dest.writeInt(this.PictureId);
        dest.writeString(this.PictureUrl);
        dest.writeString(this.Period);
        // A boolean is written as one byte, 1 for true and 0 for false, and is read back by
        // comparing it with 0.
        dest.writeByte(this.IsTimeLimit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.TimeLimitMinutes);
        dest.writeString(this.Description);
        dest.writeByte(this.IsSF ? (byte) 1 : (byte) 0);
        dest.writeString(this.Introduction);
        dest.writeString(this.PictureThumbUrl);
        // Unlike the typed write used for question items, writeList tags each element with its
        // type and class name, so the reader needs a class loader to find QuestionsBean's CREATOR.
        dest.writeList(this.Questions);
    }

    /**
     * No-argument constructor for building an instance before filling it through setters;
     * Questions stays null until it is set.
     */
    public AcademicEvaluationInfoDto() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them.
     */
    protected AcademicEvaluationInfoDto(Parcel in) {
        this.Name = in.readString();
        this.Key = in.readString();
        this.Subject = in.readString();
        this.QuestionCount = in.readInt();
        this.PictureId = in.readInt();
        this.PictureUrl = in.readString();
        this.Period = in.readString();
        // Any nonzero byte reads as true, so the 1 written above gives true and the 0 gives false.
        this.IsTimeLimit = in.readByte() != 0;
        this.TimeLimitMinutes = in.readInt();
        this.Description = in.readString();
        this.IsSF = in.readByte() != 0;
        this.Introduction = in.readString();
        this.PictureThumbUrl = in.readString();

        // readList appends into an existing list rather than returning one, so a fresh list is
        // created first; this also leaves Questions non-null after reading.
        this.Questions = new ArrayList<QuestionsBean>();
        // The class loader of QuestionsBean lets Parcel resolve the class name stored with each
        // element.
        in.readList(this.Questions, QuestionsBean.class.getClassLoader());
    }

    /**
     * Entry point that Parcel uses to rebuild this object from a parcel; newArray supports arrays
     * of it.
     */
    public static final Parcelable.Creator<AcademicEvaluationInfoDto> CREATOR = new Parcelable.Creator<AcademicEvaluationInfoDto>() {
        @Override
        public AcademicEvaluationInfoDto createFromParcel(Parcel source) {
            return new AcademicEvaluationInfoDto(source);
        }

        @Override
        public AcademicEvaluationInfoDto[] newArray(int size) {
            return new AcademicEvaluationInfoDto[size];
        }
    };
}
