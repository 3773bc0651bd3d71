// Stand-in for the ad SDK's ad request and its builder: the ad SDK is not rebuilt here.
package n2;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
