/*
 * Gson mapping for an app list reply: the "result" key holds entries with an id, a name, an image
 * URL and a package name, all kept as strings.
 */
package app.ads;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AppListResponse {

    @SerializedName("result")
    public List<AppItem> results = null;

    public final class AppItem {
        @SerializedName("apps_id")
        public String appsId;

        @SerializedName("app_name")
        public String appName;

        @SerializedName("apps_image")
        public String imageUrl;

        @SerializedName("pakage_name")
        public String packageName;
    }
}
