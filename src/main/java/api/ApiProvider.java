package api;

import com.tellenix.contract.AppComponent;

import appcontext.AppContextHolder;
import retrofit2.Retrofit;

/**
 * Hands out the app's Retrofit services. Each call builds a new Retrofit from the app-wide
 * builder (OkHttp client, Gson, RxJava 1 and 2 call adapters) against ApiUrls.BASE_URL.
 */
public class ApiProvider {

    public static Retrofit.Builder getRxRetrofitBuilder() {
        return AppComponent.obtain(AppContextHolder.getContext()).getRetrofitBuilder();
    }

    public static ApiService getApiService() {
        return getRxRetrofitBuilder().baseUrl(ApiUrls.BASE_URL).build().create(ApiService.class);
    }

    public static ApiService getService() {
        return getApiService();
    }

    public static CourseApiService courseApiService() {
        return getRxRetrofitBuilder().baseUrl(ApiUrls.BASE_URL).build().create(CourseApiService.class);
    }

    public static CourseApiService courseGuideRepository() {
        return courseApiService();
    }
}
