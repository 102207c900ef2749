/*
 * Splits URL text into its path and query parameters in two ways. parse keeps the text before the
 * first '?' as baseUrl and reads pairs only from the segment between the first and second '?'.
 * urlSplit lowercases the whole URL, reads the segment after the last '?', and returns a map that
 * is never null.
 */
package com.talvono.fuyu_doctor.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Defined basic operator for url
 */
public class UrlUtils {

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }


    /**
     * split baseUrl from params
     */
    public static UrlEntity parse(String url) {
        UrlEntity urlEntity = new UrlEntity();
        // Null or blank input returns an entity with both fields null; a URL without '?' gets
        // baseUrl set and params left null.
        if (url == null) {
            return urlEntity;
        }
        url = url.trim();
        if (url.equals("")) {
            return urlEntity;
        }
        String[] urlParts = url.split("\\?");

        urlEntity.baseUrl = urlParts[0];
        if (urlParts.length == 1) {
            return urlEntity;
        }
        String[] params = urlParts[1].split("&");
        urlEntity.params = new HashMap<String, String>();
        for (String param : params) {
            String[] p = param.split("=");
            // "a=1" maps a to 1, a bare "flag" maps to "", "a=1=2" keeps only 1, and a repeated
            // name keeps its last value.
            urlEntity.params.put(p[0], p.length > 1 ? p[1] : "");
        }
        return urlEntity;
    }

    /**
     * truncate the web page from the url, returning the part after the last '?'
     */
    private static String truncateUrlPage(String url) {
        String query = null;
        url = url.trim().toLowerCase();
        int len = url.length();
        // Text of one character or less, or text without '?', gives null; the loop leaves the last
        // segment, so "x?a=1?b=2" yields "b=2".
        if (len > 1) {
            String[] arrSplit = url.split("[?]");
            if (arrSplit.length > 1) {
                query = arrSplit[1];
                for (int i = 1; i < arrSplit.length; i++) {
                    query = arrSplit[i];
                }
            }
        }

        return query;
    }

    public static Map<String, String> urlSplit(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        String strUrlParam = truncateUrlPage(url);
        if (strUrlParam == null) {
            return mapRequest;
        }
        String[] arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");

            // A name with '=' maps to the text before any second '='. A bare name maps to "", and
            // the empty piece that "&&" produces is skipped; because the URL was lowercased, keys
            // and values come back in lowercase.
            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

}
