package unnamed;

/**
 * Tag type of PullAddMoreClickListener's public constructor (callers pass null); it holds nothing.
 */
public final class PullAddMoreAccessor {
    private PullAddMoreAccessor() {
    }
}
