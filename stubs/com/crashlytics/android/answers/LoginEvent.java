// Stand-in for an Answers event (an outside service): a sign-in.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
