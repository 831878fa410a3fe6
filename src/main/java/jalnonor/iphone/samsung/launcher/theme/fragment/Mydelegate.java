/*
 * Pairs a step producing an Object result with one receiving it.
 */
package jalnonor.iphone.samsung.launcher.theme.fragment;

public interface Mydelegate{

    Object inBackground();

    void onFinish(Object result);
}
