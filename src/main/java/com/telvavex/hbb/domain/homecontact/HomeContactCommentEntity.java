/*
 * Declares an empty type that carries no fields or methods.
 */
package com.telvavex.hbb.domain.homecontact;

public class HomeContactCommentEntity {
}
