// Stand-in for an Answers event (an outside service): a piece of content opened.
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent<ContentViewEvent> {
    public ContentViewEvent putContentName(String contentName) {
        return put("contentName", contentName);
    }

    public ContentViewEvent putContentId(String contentId) {
        return put("contentId", contentId);
    }
}
