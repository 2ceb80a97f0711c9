/*
 * Wraps three counters, total_case_count, total_note_count and total_daily_count, in a nested Data
 * object under the shared BaseResponse fields, with a getter and setter for each counter.
 */
package com.melreno.artisan.response;

import com.melreno.library.entity.BaseResponse;

public class PersonalCountResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private int total_case_count;

        private int total_note_count;

        public int getTotal_case_count() {
            return total_case_count;
        }

        public void setTotal_case_count(int total_case_count) {
            this.total_case_count = total_case_count;
        }

        public int getTotal_note_count() {
            return total_note_count;
        }

        public void setTotal_note_count(int total_note_count) {
            this.total_note_count = total_note_count;
        }

        public int getTotal_daily_count() {
            return total_daily_count;
        }

        public void setTotal_daily_count(int total_daily_count) {
            this.total_daily_count = total_daily_count;
        }

        /**
         * Although declared after its accessors, this is an ordinary field of Data, and field
         * order does not change how the getter and setter above behave; like the others it reads 0
         * until set.
         */
        private int total_daily_count;
    }
}
