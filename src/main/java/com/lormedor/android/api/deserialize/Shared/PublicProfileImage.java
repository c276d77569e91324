/*
 * Serializable marker type that declares no fields of its own.
 */
package com.lormedor.android.api.deserialize.Shared;

import java.io.Serializable;

public class PublicProfileImage implements Serializable {}
