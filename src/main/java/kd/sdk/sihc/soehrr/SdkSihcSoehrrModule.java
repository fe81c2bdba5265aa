/*
 * Empty module class that carries no SdkModule annotation, unlike the soefam module.
 */
package kd.sdk.sihc.soehrr;

import kd.sdk.module.Module;

public class SdkSihcSoehrrModule implements Module {
}
