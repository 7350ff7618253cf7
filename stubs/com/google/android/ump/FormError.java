// Stand-in for the consent SDK (stubs/): the consent service is not rebuilt here.
package com.google.android.ump;

/**
 * Why a consent step failed. Nothing fails here, so none is ever made.
 */
public class FormError {
}
