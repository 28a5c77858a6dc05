package app.model;

/**
 * One notice of the notices list: its title, message and date as the server sends them, and the
 * date it was entered.
 */
public final class Notice {
    private final String title;
    private final String message;
    private final String date;
    private final String insertDate;

    public Notice(String title, String message, String date, String insertDate) {
        this.title = title;
        this.message = message;
        this.date = date;
        this.insertDate = insertDate;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }
}
