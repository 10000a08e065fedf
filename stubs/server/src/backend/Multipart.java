// Stands in for the app's back-end (a server that cannot be had here): reads the multipart bodies of its uploads.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    static final class Part {
        String name;
        String fileName;
        String type;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart body; empty when the type has no boundary. */
    static List<Part> parse(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        String boundary = param(contentType, "boundary");
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            start += delimiter.length - 2;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || end < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = param(headers, "name");
            part.fileName = param(headers, "filename");
            Matcher type = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            part.type = type.find() ? type.group(1).trim() : null;
            part.data = Arrays.copyOfRange(body, headersEnd + 4, end);
            parts.add(part);
            start = end + 2;
        }
        return parts;
    }

    /** The part of that name; a part that is itself multipart (the app nests its file so) gives its own part of that name. */
    static Part find(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) {
                if (part.type != null && part.type.startsWith("multipart/")) {
                    Part inner = find(parse(part.type, part.data), name);
                    return inner != null ? inner : part;
                }
                return part;
            }
        }
        return null;
    }

    private static String param(String text, String name) {
        Matcher matcher = Pattern.compile("(?:^|[;\\s])" + name + "=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(text == null ? "" : text);
        return matcher.find() ? matcher.group(1) != null ? matcher.group(1) : matcher.group(2) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
