/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.telvavex.hbb.domain.common;

public class placeholder {
}
