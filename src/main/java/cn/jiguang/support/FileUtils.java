/*
 * Reads text streams into lists of trimmed, non-blank lines, and packs files or directory trees
 * into one zip archive. zipFiles opens the ZipOutputStream and passes each top-level file to
 * addFileToZip. addFileToZip recurses into directories and writes one entry per regular file.
 * Charset names and a log tag come from strings.
 */
package cn.jiguang.support;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cn.jiguang.d.Logger;

/**
 * 文件处理
 */
public final class FileUtils {

    private static final String[] strings;

    static {
        String[] encoded = {"", "", "", ""};
        strings = new String[encoded.length];
        for (int n = 0; n < encoded.length; n++) {
            strings[n] = decode(encoded[n]);
        }
    }

    // Reverses the per-character XOR applied to the string literals
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key repeats every 5 characters: indices 0, 5 and 10 share one key, and indices
            // 1, 6 and 11 share the next.
            int position = i % 5;
            chars[i] = (char) (chars[i] ^ (position != 0 ? position != 1 ? position != 2 ? position != 3 ? 29 : 94 : 66 : 4 : 104));
        }
        return new String(chars).intern();
    }

    public static ArrayList<String> readLines(InputStream in) {
        ArrayList<String> lines = new ArrayList<String>();
        InputStreamReader r = null;
        try {
            // strings[1] names the charset; closing this reader in finally also closes the
            // caller's stream.
            r = new InputStreamReader(in, strings[1]);
            BufferedReader br = new BufferedReader(r, 2048);
            for (String line = br.readLine(); line != null; line = br.readLine()) {
                line = line.trim();
                if (!"".equals(line)) {
                    lines.add(line);
                }
            }
            br.close();
        } catch (Exception e) {
            // Any failure, including an unknown charset name, is logged, and the lines read so far
            // are returned rather than thrown.
            Logger.i(strings[0], e.getMessage());
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return lines;
    }

    private static void addFileToZip(File file, ZipOutputStream zos, String path) throws IOException {
        // With an empty path the entry name is just the file name; with path "logs" and file
        // "a.txt" it becomes "logs" + separator + "a.txt".
        path += ((path.trim().length() == 0) ? "" : File.separator)
                + file.getName();
        path = new String(path.getBytes(strings[2]), strings[3]);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; such a directory, like an empty one, adds no
            // entry to the archive.
            if (files != null) {
                for (File f : files) {
                    addFileToZip(f, zos, path);
                }
            }
        } else {
            byte[] buff = new byte[1048576];
            @SuppressWarnings("resource") BufferedInputStream in = new BufferedInputStream(new FileInputStream(file), 1048576);
            zos.putNextEntry(new ZipEntry(path));
            for (int k = in.read(buff); k != -1; k = in.read(buff)) {
                zos.write(buff, 0, k);
            }
            in.close();
            zos.flush();
            zos.closeEntry();
        }
    }

    public static void zipFiles(Collection<File> files, File zipFile)
            throws IOException {
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
        for (File file : files) {
            addFileToZip(file, zos, "");
        }
        // Closing writes the zip's central directory; without it the archive is incomplete.
        zos.close();
    }

}
