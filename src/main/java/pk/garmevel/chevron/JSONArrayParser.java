package pk.garmevel.chevron;

import org.apache.http.NameValuePair;
import org.json.JSONArray;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Scanner;

/** Sends a request and parses the response as a JSON array; null when either fails. */
public class JSONArrayParser {

    // The params go into the address for GET and into a form body for POST
    public JSONArray makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            String query = "";
            // Names and values are encoded as UTF-8 and joined with &, e.g. a=1 and b=x&y give
            // a=1&b=x%26y. Empty params leave the query empty.
            for (NameValuePair param : params)
                query += (query.isEmpty() ? "" : "&") + URLEncoder.encode(param.getName(), "UTF-8")
                        + "=" + URLEncoder.encode(param.getValue(), "UTF-8");

            // Only GET carries the query in the address, and no ? is added when there are no
            // params.
            if(method.equals("GET") && !query.isEmpty())
                url += "?" + query;

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if(method.equals("POST")) {
                connection.setDoOutput(true);
                // setDoOutput must be called before the body stream is opened.
                connection.getOutputStream().write(query.getBytes("UTF-8"));
            }

            // An error status throws here
            return new JSONArray(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure ends as null, whether it is network, status, encoding or parsing, so
            // callers must check for null.
            return null;
        }
    }// end makeHttpRequest
}// end class
