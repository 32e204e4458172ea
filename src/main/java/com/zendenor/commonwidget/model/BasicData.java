/*
 * Gson-mapped container for two lists of basic data entries, keyed in JSON as jobtype and
 * industry. Each entry is a BasicDataItem holding a code, a name, an English name and an optional
 * nested sublist of the same type, so the data forms a tree. ConvertUtil flattens levels of this
 * tree into ConditionData lists. Both classes are Serializable, so they can be passed or copied
 * through Java serialization.
 */
package com.zendenor.commonwidget.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class BasicData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("jobtype")
    private ArrayList<BasicDataItem> jobtype;

    @SerializedName("industry")
    private ArrayList<BasicDataItem> industry;

    public ArrayList<BasicDataItem> getJobtype() {
        return jobtype;
    }


    public void setJobtype(ArrayList<BasicDataItem> jobtype) {
        this.jobtype = jobtype;
    }

    public ArrayList<BasicDataItem> getIndustry() {
        return industry;
    }

    public void setIndustry(ArrayList<BasicDataItem> industry) {
        this.industry = industry;
    }


    public static class BasicDataItem implements Serializable
    {

        private static final long serialVersionUID = 1L;

        @SerializedName("code")
        private String code;

        @SerializedName("name")
        private String name;

        @SerializedName("en_name")
        private String enName;

        /**
         * 子数据
         */
        @SerializedName("sublist")
        private ArrayList<BasicDataItem> sublist;

        /**
         * The other item is matched by name when its code is null and its name is non-empty;
         * otherwise it is matched by code. So an item named X with no code equals any item named
         * X. If the other item's code is null and its name is empty, getCode().equals throws, the
         * exception is swallowed and the result is false. An argument that is not a BasicDataItem
         * falls to Object.equals, which is an identity check.
         */
        @Override
        public boolean equals(Object o) {

            boolean resulte = false;

            if(o instanceof BasicDataItem)
            {

                try
                {
                    if(((BasicDataItem)o).getCode()==null && !TextUtils.isEmpty(((BasicDataItem)o).getName()))
                    {
                        return ((BasicDataItem)o).getName().equals(this.getName());
                    }
                    else
                    {
                        return ((BasicDataItem)o).getCode().equals(this.getCode());

                    }

                }
                catch(Exception e)
                {

                }
            }
            else
            {
                resulte = super.equals(o);
            }
            return resulte;
        }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public ArrayList<BasicDataItem> getSublist() {
            return sublist;
        }
        public void setSublist(ArrayList<BasicDataItem> sublist) {
            this.sublist = sublist;
        }


        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

    }
}
