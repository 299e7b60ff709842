package com.beldevex.smartfarm.view.mainpage.contactus2;

/**
 * One way to reach the company: its icon and title resources and the type that picks what a tap
 * opens (1 a web page, 2 LINE, 3 e-mail, 4 a phone number).
 */
public final class ContactUsInfoDataItem implements ContactUsItem {
    /**
     * The fields are boxed and may be null. The adapter unboxes icon, title and type, so a null
     * one fails when the row is bound or tapped.
     */
    private final Long id;
    private final Integer icon;
    private final Integer title;
    private final Integer type;

    public ContactUsInfoDataItem(Long id, Integer icon, Integer title, Integer type) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public final Long getId() {
        return id;
    }

    public final Integer getIcon() {
        return icon;
    }

    public final Integer getTitle() {
        return title;
    }

    public final Integer getType() {
        return type;
    }
}
