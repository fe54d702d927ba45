[{"image_name":"red.png","title":"Season opener","description":"Round one.","url":"http://127.0.0.1:8080/app/admin/php/images/red.png"},
{"image_name":"blue.png","title":"Rally report","description":"A close finish.","url":"http://127.0.0.1:8080/app/admin/php/images/blue.png"},
{"image_name":"green.png","title":"Track day","description":"Open laps.","url":"http://127.0.0.1:8080/app/admin/php/images/green.png"}]
