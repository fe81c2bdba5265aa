/*
 * Declares an SDK module for the sihc cloud's soefam app, with an empty body.
 */
package kd.sdk.sihc.soefam;

import kd.sdk.annotation.SdkModule;
import kd.sdk.module.Module;

@SdkModule(cloud = "sihc",app = "soefam", name = "kd.sdk.sihc.soefam", desc = "央国企外事管理", includePackages = {"kd.sdk.sihc.soefam"})
public class SdkSihcSoefamModule implements Module {
}
