/*
 * Pairs one total score with a list of per-batch entries, each giving a batch number, its name,
 * one score for arts and one for sciences.
 */
package com.talsavel.youzy.jg01.Entity.Account;

import java.util.List;

public class MarkConfigure {

    private int GaoKaoTotal;
    /**
     * Returned as the stored reference; null until setPrvModel is called.
     */
    private List<PrvModelEntity> PrvModel;

    public void setGaoKaoTotal(int GaoKaoTotal) {
        this.GaoKaoTotal = GaoKaoTotal;
    }

    public void setPrvModel(List<PrvModelEntity> PrvModel) {
        this.PrvModel = PrvModel;
    }

    public int getGaoKaoTotal() {
        return GaoKaoTotal;
    }

    public List<PrvModelEntity> getPrvModel() {
        return PrvModel;
    }

    /**
     * Flat entry in the PrvModel list. Its fields batch and batchName begin lowercase while the
     * two score fields are capitalized, and the accessors follow those names.
     */
    public static class PrvModelEntity {

        private int batch;
        private String batchName;
        private int ArtsScore;
        private int SciencesScore;

        public void setBatch(int batch) {
            this.batch = batch;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public void setArtsScore(int ArtsScore) {
            this.ArtsScore = ArtsScore;
        }

        public void setSciencesScore(int SciencesScore) {
            this.SciencesScore = SciencesScore;
        }

        public int getBatch() {
            return batch;
        }

        public String getBatchName() {
            return batchName;
        }

        public int getArtsScore() {
            return ArtsScore;
        }

        public int getSciencesScore() {
            return SciencesScore;
        }
    }
}
