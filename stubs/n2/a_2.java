// Stand-in for the ad SDK's error: the ad SDK is not rebuilt here.
package n2;

public class a_2 {
}
