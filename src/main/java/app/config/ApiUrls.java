/*
 * Holds the token notification endpoint as one shared, reassignable static string.
 */
package app.config;

public class ApiUrls {

    public static String notifyTokenUrl = "https://cps.example/apk/notifyToken";


}
