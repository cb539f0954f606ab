package com.telvavex.hbb.data.homecontactbook.responseentity;

/**
 * An entry of the home contact book list (teacher side); the parent app reads none of its fields.
 */
public class HomeContactBookEntity {
}
