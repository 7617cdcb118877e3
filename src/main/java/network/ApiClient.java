package network;

import retrofit2.Retrofit;

/**
 * Holds the one Retrofit of the more-apps list; MoreAppActivity builds it on first use.
 */
public final class ApiClient {

    public static Retrofit retrofit;
}
