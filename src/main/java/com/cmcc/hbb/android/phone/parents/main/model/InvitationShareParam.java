/*
 * Groups the share link, student name, phone, invitation title and the SMS and WeChat texts as
 * plain public fields.
 */
package com.cmcc.hbb.android.phone.parents.main.model;

public class InvitationShareParam {
    public String shareUrl;
    public String student_name;
    public String phone;
    public String invitationTitle;
    public String invitationSmsText;
    public String invitationWeixinText;
}
