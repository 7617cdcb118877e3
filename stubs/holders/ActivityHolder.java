// Replacement for the colour picker library's holders.ActivityHolder (the library is not served).
// app.eldavio.CardPreviewCallback implements it; no member of it is called.
package holders;

public interface ActivityHolder {
}
