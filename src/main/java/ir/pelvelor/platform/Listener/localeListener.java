/*
 * One-method callback that passes a language type string to its implementer.
 */
package ir.pelvelor.platform.Listener;

public interface localeListener {

    void onSetLocale(String languageType);

}
