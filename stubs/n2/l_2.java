// Stand-in for the ad SDK's full-screen callback: clicked a(), dismissed b(), failed to show c(),
// impression d(), shown e().
package n2;

public abstract class l_2 {
    public void a() {
    }

    public void b() {
    }

    public void c(a_2 error) {
    }

    public void d() {
    }

    public void e() {
    }
}
