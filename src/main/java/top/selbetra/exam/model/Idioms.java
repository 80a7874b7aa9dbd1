package top.selbetra.exam.model;

/**
 * One idiom card: the idiom, its meaning and an example of its use.
 */
public class Idioms {

    private String idiom;
    private String meaning;
    private String example;

    /**
     * There are no setters, so the three values fixed here never change.
     */
    public Idioms(String idiom, String meaning, String example) {
        this.idiom = idiom;
        this.meaning = meaning;
        this.example = example;
    }

    public String getIdiom() {
        return idiom;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getExample() {
        return example;
    }
}
