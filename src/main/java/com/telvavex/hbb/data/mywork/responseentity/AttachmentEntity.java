package com.telvavex.hbb.data.mywork.responseentity;

/**
 * An item of a work's attachments list; the app reads none of its fields.
 */
public class AttachmentEntity {
}
