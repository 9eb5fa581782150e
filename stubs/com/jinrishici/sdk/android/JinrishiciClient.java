// Stand-in for the jinrishici SDK (今日诗词, not served by the registry): a small replacement that
// gives a random line from a small local file instead of asking the jinrishici server. The file is
// the system property stub.jinrishici.file if set, else the class-path resource
// com/jinrishici/sdk/android/poems.txt (shipped beside this file in stubs/), else one built-in line.
// Rows are content|title|author|dynasty; rows starting with # are skipped.
package com.jinrishici.sdk.android;

import com.jinrishici.sdk.android.model.PoetySentence;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class JinrishiciClient {
    private static final JinrishiciClient INSTANCE = new JinrishiciClient();

    private final Random random = new Random();
    private List<PoetySentence> sentences;

    private JinrishiciClient() {
    }

    public static JinrishiciClient getInstance() {
        return INSTANCE;
    }

    private static InputStream open() {
        String path = System.getProperty("stub.jinrishici.file");
        try {
            if (path != null && !path.isEmpty()) return new FileInputStream(path);
        } catch (Exception ignored) {
        }
        return JinrishiciClient.class.getResourceAsStream("poems.txt");
    }

    private synchronized List<PoetySentence> sentences() {
        if (sentences != null) return sentences;
        List<PoetySentence> list = new ArrayList<>();
        try (InputStream in = open()) {
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    String[] parts = line.split("\\|", -1);
                    list.add(new PoetySentence(parts[0], part(parts, 1), part(parts, 2), part(parts, 3)));
                }
            }
        } catch (Exception ignored) {
        }
        if (list.isEmpty()) {
            list.add(new PoetySentence("海内存知己，天涯若比邻。", "送杜少府之任蜀州", "王勃", "唐"));
        }
        sentences = list;
        return list;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index] : "";
    }

    /** One line from the local file, picked at random. */
    public PoetySentence getOneSentence() {
        List<PoetySentence> list = sentences();
        synchronized (random) {
            return list.get(random.nextInt(list.size()));
        }
    }
}
