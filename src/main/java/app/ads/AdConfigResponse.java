package app.ads;

import java.util.List;

import json.JsonKey;

/**
 * Count and id values are plain Strings here; the three click flags are boxed Integers and may be
 * null.
 */
public final class AdConfigResponse {

    public final class Data {

        @JsonKey("AdCount")
        public String adCount;

        @JsonKey("AppOpenId")
        public String appOpenId;

        @JsonKey("Appid")
        public String appId;

        @JsonKey("BannerID")
        public String bannerId;

        @JsonKey("Flags")
        public String flags;

        @JsonKey("FullId")
        public String fullId;

        @JsonKey("NativeId")
        public String nativeId;

        @JsonKey("Pkg")
        public String pkg;

        @JsonKey("backclick")
        public Integer backClickFlag;

        @JsonKey("click")
        public Integer clickFlag;

        @JsonKey("isback")
        public Integer isBackFlag;
    }

    /**
     * Starts as null rather than an empty list, so callers must check for null before iterating.
     */
    @JsonKey("Data")
    public List<Data> data = null;
}
