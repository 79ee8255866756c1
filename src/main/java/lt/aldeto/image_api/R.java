package lt.aldeto.image_api;

public final class R {

    private R() {
    }
}
