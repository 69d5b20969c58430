package io.flutter.plugins.camerax;

/** The camera-state announce API: keeps the messenger its channel sends through. */
public class u_2 {
    public final d3.f_2 a;

    public u_2(d3.f_2 a) {
        this.a = a;
    }
}
