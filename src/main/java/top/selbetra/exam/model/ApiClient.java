package top.selbetra.exam.model;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the WordPress site. BASE_URL is the site's address; it defaults
 * to the WordPress stand-in (stubs/wordpress) on this machine.
 */
public class ApiClient {

    /**
     * This is mutable and read on every getClient call, so it must be set before a screen builds
     * its client. Retrofit requires it to end in "/".
     */
    public static String BASE_URL = "http://localhost:8089/";

    /**
     * A new client is built on each call, so a changed BASE_URL takes effect on the next call.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
