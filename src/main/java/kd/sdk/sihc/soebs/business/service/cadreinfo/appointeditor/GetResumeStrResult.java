/*
 * Result of AppointEditorUrlService.getResumeStr: either the resume text from the remote service,
 * or the failed checks' messages when an entry was incomplete and nothing was called.
 */
package kd.sdk.sihc.soebs.business.service.cadreinfo.appointeditor;

import java.io.Serializable;

public class GetResumeStrResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean success;
    private final String resume;
    private final String message;

    private GetResumeStrResult(boolean success, String resume, String message) {
        this.success = success;
        this.resume = resume;
        this.message = message;
    }

    public static GetResumeStrResult success(String resume) {
        return new GetResumeStrResult(true, resume, null);
    }

    public static GetResumeStrResult fail(String message) {
        return new GetResumeStrResult(false, null, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResume() {
        return resume;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "GetResumeStrResult{" +
                "success=" + success +
                ", resume='" + resume + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
