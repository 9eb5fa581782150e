// Stand-in for the jinrishici SDK (not served by the registry): one line of poetry with where it
// comes from, plain data.
package com.jinrishici.sdk.android.model;

public final class PoetySentence {
    private final String content;
    private final String title;
    private final String author;
    private final String dynasty;

    public PoetySentence(String content, String title, String author, String dynasty) {
        this.content = content;
        this.title = title;
        this.author = author;
        this.dynasty = dynasty;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDynasty() {
        return dynasty;
    }
}
