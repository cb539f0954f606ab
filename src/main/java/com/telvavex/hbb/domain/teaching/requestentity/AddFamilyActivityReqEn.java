/*
 * An empty request type, though TeachingRepo.pubFamilyActivity still takes it as its argument.
 */
package com.telvavex.hbb.domain.teaching.requestentity;

public class AddFamilyActivityReqEn {
}
