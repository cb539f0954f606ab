/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.telvavex.hbb.data.baby.responseentity;

public class BabyClassEntity {
}
