package app.ads;

import java.util.List;

import json.JsonKey;

public final class AppListResponse {

    @JsonKey("result")
    public List<Result> results = null;

    public final class Result {
        @JsonKey("apps_id")
        public String appsId;

        @JsonKey("app_name")
        public String appName;

        @JsonKey("apps_image")
        public String imageUrl;

        /**
         * The JSON key is spelled pakage_name; the field name differs from it.
         */
        @JsonKey("pakage_name")
        public String packageName;
    }
}
