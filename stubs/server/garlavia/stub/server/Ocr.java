/*
 * Stand-in for the backend's text reading of uploaded images (user/image/ocr/get; part of the
 * BackendServer stand-in): no OCR engine can be had here, so it reads labels printed in a 5x7
 * dot-matrix font (capitals, digits and , . - /), as label printers print them, of any dot size:
 * the image is made black and white, cut into lines and glyphs, and each glyph's dots are matched
 * with the font. label() prints such a label.
 */
package garlavia.stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class Ocr {

    private static final Map<Character, String[]> FONT = new LinkedHashMap<>();

    static {
        String[] glyphs = {
            "A.###./#...#/#...#/#####/#...#/#...#/#...#", "B####./#...#/#...#/####./#...#/#...#/####.",
            "C.###./#...#/#..../#..../#..../#...#/.###.", "D####./#...#/#...#/#...#/#...#/#...#/####.",
            "E#####/#..../#..../####./#..../#..../#####", "F#####/#..../#..../####./#..../#..../#....",
            "G.###./#...#/#..../#.###/#...#/#...#/.####", "H#...#/#...#/#...#/#####/#...#/#...#/#...#",
            "I.###./..#../..#../..#../..#../..#../.###.", "J..###/...#./...#./...#./...#./#..#./.##..",
            "K#...#/#..#./#.#../##.../#.#../#..#./#...#", "L#..../#..../#..../#..../#..../#..../#####",
            "M#...#/##.##/#.#.#/#.#.#/#...#/#...#/#...#", "N#...#/#...#/##..#/#.#.#/#..##/#...#/#...#",
            "O.###./#...#/#...#/#...#/#...#/#...#/.###.", "P####./#...#/#...#/####./#..../#..../#....",
            "Q.###./#...#/#...#/#...#/#.#.#/#..#./.##.#", "R####./#...#/#...#/####./#.#../#..#./#...#",
            "S.####/#..../#..../.###./....#/....#/####.", "T#####/..#../..#../..#../..#../..#../..#..",
            "U#...#/#...#/#...#/#...#/#...#/#...#/.###.", "V#...#/#...#/#...#/#...#/#...#/.#.#./..#..",
            "W#...#/#...#/#...#/#.#.#/#.#.#/#.#.#/.#.#.", "X#...#/#...#/.#.#./..#../.#.#./#...#/#...#",
            "Y#...#/#...#/.#.#./..#../..#../..#../..#..", "Z#####/....#/...#./..#../.#.../#..../#####",
            "0.###./#...#/#..##/#.#.#/##..#/#...#/.###.", "1..#../.##../..#../..#../..#../..#../.###.",
            "2.###./#...#/....#/...#./..#../.#.../#####", "3#####/...#./..#../...#./....#/#...#/.###.",
            "4...#./..##./.#.#./#..#./#####/...#./...#.", "5#####/#..../####./....#/....#/#...#/.###.",
            "6..##./.#.../#..../####./#...#/#...#/.###.", "7#####/....#/...#./..#../.#.../.#.../.#...",
            "8.###./#...#/#...#/.###./#...#/#...#/.###.", "9.###./#...#/#...#/.####/....#/...#./.##..",
            ",...../...../...../...../.##../..#../.#...", "....../...../...../...../...../.##../.##..",
            "-...../...../...../#####/...../...../.....", "/...../....#/...#./..#../.#.../#..../.....",
        };
        for (String g : glyphs) {
            FONT.put(g.charAt(0), g.substring(1).split("/"));
        }
    }

    private Ocr() {
    }

    /** A white label with the lines printed in the font, dots of that many pixels, on a square image. */
    public static BufferedImage label(int dot, String... lines) {
        int width = 0;
        for (String line : lines) {
            width = Math.max(width, line.length() * 6 * dot);
        }
        int size = Math.max(width, lines.length * 9 * dot) + 8 * dot;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                img.setRGB(x, y, 0xffffff);
            }
        }
        int top = (size - lines.length * 9 * dot) / 2;
        for (int l = 0; l < lines.length; l++) {
            for (int i = 0; i < lines[l].length(); i++) {
                String[] g = FONT.get(lines[l].charAt(i));
                for (int r = 0; g != null && r < 7; r++) {
                    for (int c = 0; c < 5; c++) {
                        if (g[r].charAt(c) == '#') {
                            for (int p = 0; p < dot * dot; p++) {
                                img.setRGB(4 * dot + (i * 6 + c) * dot + p % dot, top + (l * 9 + r) * dot + p / dot, 0);
                            }
                        }
                    }
                }
            }
        }
        return img;
    }

    /** The text of the image, a line a line ("" when it is no image or holds no print). */
    static String read(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return "";
        }
        if (img == null) {
            return "";
        }
        boolean[][] ink = new boolean[img.getHeight()][img.getWidth()];
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                int rgb = img.getRGB(x, y);
                ink[y][x] = ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000 < 128;
            }
        }
        StringBuilder text = new StringBuilder();
        for (int y = 0; y < ink.length; y++) {
            if (!any(ink, y, y, 0, ink[0].length - 1)) {
                continue;
            }
            int top = y;
            while (y + 1 < ink.length && any(ink, y + 1, y + 1, 0, ink[0].length - 1)) {
                y++;
            }
            float dot = (y - top + 1) / 7f;
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(readLine(ink, top, y, dot));
        }
        return text.toString();
    }

    private static String readLine(boolean[][] ink, int top, int bottom, float dot) {
        StringBuilder line = new StringBuilder();
        int last = -1;
        for (int x = 0; x < ink[0].length; x++) {
            if (!any(ink, top, bottom, x, x)) {
                continue;
            }
            int left = x;
            while (x + 1 < ink[0].length && any(ink, top, bottom, x + 1, x + 1)) {
                x++;
            }
            if (last >= 0 && (left - last - 1) / dot >= 6) {
                line.append(' ');
            }
            last = x;
            int w = Math.max(1, Math.round((x - left + 1) / dot));
            char best = '?';
            int bestMiss = Integer.MAX_VALUE;
            for (Map.Entry<Character, String[]> g : FONT.entrySet()) {
                int from = 5, to = -1;
                for (String row : g.getValue()) {
                    from = Math.min(from, row.indexOf('#') < 0 ? 5 : row.indexOf('#'));
                    to = Math.max(to, row.lastIndexOf('#'));
                }
                if (to - from + 1 != w) {
                    continue;
                }
                int miss = 0;
                for (int r = 0; r < 7; r++) {
                    for (int c = 0; c < w; c++) {
                        int px = left + (int) ((c + 0.5f) * (x - left + 1) / w), py = top + (int) ((r + 0.5f) * dot);
                        miss += (g.getValue()[r].charAt(from + c) == '#') != ink[py][px] ? 1 : 0;
                    }
                }
                if (miss < bestMiss) {
                    bestMiss = miss;
                    best = g.getKey();
                }
            }
            line.append(best);
        }
        return line.toString();
    }

    private static boolean any(boolean[][] ink, int y0, int y1, int x0, int x1) {
        for (int y = y0; y <= y1; y++) {
            for (int x = x0; x <= x1; x++) {
                if (ink[y][x]) {
                    return true;
                }
            }
        }
        return false;
    }
}
