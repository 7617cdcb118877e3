/*
 * Gson mapping for a settings reply whose "Data" key holds a list of records, each with string
 * fields such as ad unit ids and a package name, plus three Integer flags.
 */
package app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AdConfigResponse {

    /**
     * The Integer flags stay null, not zero, when their keys are missing from the JSON, so callers
     * must check them before unboxing.
     */
    public final class Data {

        @SerializedName("AdCount")
        public String adCount;

        @SerializedName("AppOpenId")
        public String appOpenId;

        @SerializedName("Appid")
        public String appId;

        @SerializedName("BannerID")
        public String bannerId;

        @SerializedName("Flags")
        public String flags;

        @SerializedName("FullId")
        public String fullId;

        @SerializedName("NativeId")
        public String nativeId;

        @SerializedName("Pkg")
        public String pkg;

        @SerializedName("backclick")
        public Integer backClickFlag;

        @SerializedName("click")
        public Integer clickFlag;

        @SerializedName("isback")
        public Integer isBackFlag;
    }

    @SerializedName("Data")
    public List<Data> data = null;
}
