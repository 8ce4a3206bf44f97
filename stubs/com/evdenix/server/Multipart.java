/*
 * Part of the server stand-in (see WatchServer): reads a multipart/form-data body (the app's
 * @Multipart requests) into its text fields and its files.
 */
package com.evdenix.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The text fields, by name. */
    final Map<String, String> fields = new LinkedHashMap<>();
    /** The file parts, by field name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The file names the app gave, by field name. */
    final Map<String, String> fileNames = new LinkedHashMap<>();

    /**
     * Reads the request's body, and adds its text fields to the request's parameters (a field does
     * not replace a query parameter of the same name).
     */
    static Multipart read(WatchServer.Request request) {
        Multipart multipart = new Multipart();
        // ISO-8859-1 maps every byte to one char, so positions in the text are positions in the body.
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        if (!body.startsWith("--") || body.indexOf("\r\n") < 0) {
            return multipart;
        }
        String boundary = body.substring(0, body.indexOf("\r\n"));
        int start = boundary.length() + 2;
        int end;
        while ((end = body.indexOf("\r\n" + boundary, start)) >= 0) {
            String part = body.substring(start, end);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(headers);
                if (name.find()) {
                    Matcher fileName = FILENAME.matcher(headers);
                    if (fileName.find()) {
                        multipart.files.put(name.group(1), content);
                        multipart.fileNames.put(name.group(1), fileName.group(1));
                    } else {
                        multipart.fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            start = end + 2 + boundary.length() + 2;
        }
        for (Map.Entry<String, String> field : multipart.fields.entrySet()) {
            request.params.putIfAbsent(field.getKey(), field.getValue());
        }
        return multipart;
    }
}
