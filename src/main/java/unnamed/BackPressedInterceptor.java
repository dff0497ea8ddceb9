package unnamed;

/**
 * Asked by NoScrollViewPager whether it may take a horizontal drag.
 */
public interface BackPressedInterceptor {
    public boolean intercept();
}
