/*
 * Retrofit declarations fetching six fixed WordPress REST pages by numeric id, each parsed into a
 * Syllabus; the base URL comes from whichever Retrofit instance creates this interface.
 */
package top.selbetra.exam.model;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {

    @GET("wp-json/wp/v2/pages/2641")
    Call<Syllabus> getJSON();

    @GET("wp-json/wp/v2/pages/2640")
    Call<Syllabus> getJSONEss();

    @GET("wp-json/wp/v2/pages/2642")
    Call<Syllabus> getJSONGSA();

    @GET("wp-json/wp/v2/pages/2644")
    Call<Syllabus> getJSONPA();

    @GET("wp-json/wp/v2/pages/2643")
    Call<Syllabus> getJSONCF();

    @GET("wp-json/wp/v2/pages/2645")
    Call<Syllabus> getJSONIS();


   }
