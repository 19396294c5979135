package common;

/**
 * How many assets the video page asks for in its similar and trending sections.
 */
public final class RequestDefaults {

    public static final Integer SIMILAR_COUNT = 10;
    public static final Integer TRENDING_COUNT = 10;

    private RequestDefaults() {
    }
}
